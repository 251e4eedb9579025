// Stands in for the app's backend (part of the replacement server in stubs/server): the files it serves,
// written by hand: placeholder PNG images, one-page PDFs and small HTML pages.
package com.evrevia.stub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class Docs {

    /** A plain placeholder PNG: a colour taken from the name, with a lighter band; banners are wide. */
    static StubServer.Res png(String file) {
        String name = file.replaceAll("\\.png$", "");
        int w = name.startsWith("banner") || name.startsWith("offer") || name.startsWith("video") ? 720 : 240;
        int h = w == 720 ? 300 : 240;
        int c = name.hashCode();
        int r = 60 + (c & 0x7f), g = 60 + ((c >> 8) & 0x7f), b = 60 + ((c >> 16) & 0x7f);
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            boolean band = y > h * 2 / 5 && y < h * 3 / 5;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (band ? (r + 255) / 2 : r);
                raw[i++] = (byte) (band ? (g + 255) / 2 : g);
                raw[i++] = (byte) (band ? (b + 255) / 2 : b);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return new StubServer.Res(200, "image/png", out.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v}, 0, 4);
    }

    /** A valid one-page PDF (A4) with a bold title and the lines in a monospaced font. */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F2 16 Tf 50 790 Td (").append(pdfText(title)).append(") Tj ET\n");
        content.append("BT /F1 10 Tf 50 760 Td 14 TL\n");
        for (String l : lines) content.append("(").append(pdfText(l)).append(") Tj T*\n");
        content.append("ET\n");
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R /F2 5 0 R >> >> /Contents 6 0 R >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold >>");
        objs.add("<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String pdfText(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else b.append(c >= 32 && c < 127 ? c : '?');
        }
        return b.toString();
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String strip(String html) {
        return html.replaceAll("<[^>]*>", "").trim();
    }
}
