/*
 * Decoded search results page: the hits list plus paging numbers, the query echo, and timing and
 * exhaustiveness flags, all filled by Gson from their annotated keys. The nested
 * ProcessingTimingsMS and Exhaustive objects hold the timing breakdown and the exhaustive flags,
 * and each hit is a HitsItem.
 */
package com.evrevia.app.Ui.Models.SearchTestPackage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data{

	/**
	 * The ints and booleans here are primitives, so a key missing from the reply reads as 0 or
	 * false and cannot be told apart from a real zero or false.
	 */
	@SerializedName("timeoutCounts")
	private boolean timeoutCounts;

	@SerializedName("serverTimeMS")
	private int serverTimeMS;

	@SerializedName("exhaustiveTypo")
	private boolean exhaustiveTypo;

	@SerializedName("hitsPerPage")
	private int hitsPerPage;

	@SerializedName("query")
	private String query;

	@SerializedName("nbHits")
	private int nbHits;

	@SerializedName("serverUsed")
	private String serverUsed;

	@SerializedName("params")
	private String params;

	@SerializedName("processingTimingsMS")
	private ProcessingTimingsMS processingTimingsMS;

	@SerializedName("nbPages")
	private int nbPages;

	@SerializedName("exhaustiveNbHits")
	private boolean exhaustiveNbHits;

	/**
	 * Null when the reply has no hits key, while an empty array gives an empty list, so callers
	 * should check for both.
	 */
	@SerializedName("hits")
	private ArrayList<HitsItem> hits;

	@SerializedName("indexUsed")
	private String indexUsed;

	@SerializedName("processingTimeMS")
	private int processingTimeMS;

	@SerializedName("exhaustive")
	private Exhaustive exhaustive;

	/**
	 * Page number exactly as sent; nothing here checks it against nbPages.
	 */
	@SerializedName("page")
	private int page;

	@SerializedName("timeoutHits")
	private boolean timeoutHits;

	@SerializedName("parsedQuery")
	private String parsedQuery;

	public boolean isTimeoutCounts(){
		return timeoutCounts;
	}

	public int getServerTimeMS(){
		return serverTimeMS;
	}

	public boolean isExhaustiveTypo(){
		return exhaustiveTypo;
	}

	public int getHitsPerPage(){
		return hitsPerPage;
	}

	public String getQuery(){
		return query;
	}

	public int getNbHits(){
		return nbHits;
	}

	public String getServerUsed(){
		return serverUsed;
	}

	public String getParams(){
		return params;
	}

	public ProcessingTimingsMS getProcessingTimingsMS(){
		return processingTimingsMS;
	}

	public int getNbPages(){
		return nbPages;
	}

	public boolean isExhaustiveNbHits(){
		return exhaustiveNbHits;
	}

	public ArrayList<HitsItem> getHits(){
		return hits;
	}

	public String getIndexUsed(){
		return indexUsed;
	}

	public int getProcessingTimeMS(){
		return processingTimeMS;
	}

	public Exhaustive getExhaustive(){
		return exhaustive;
	}

	public int getPage(){
		return page;
	}

	public boolean isTimeoutHits(){
		return timeoutHits;
	}

	public String getParsedQuery(){
		return parsedQuery;
	}
}
