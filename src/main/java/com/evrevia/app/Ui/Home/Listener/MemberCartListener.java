/*
 * Callback interface that receives a delete request identified by an id and a name, not by a
 * position.
 */
package com.evrevia.app.Ui.Home.Listener;

public interface MemberCartListener {
    public void onTestDelete(String id, String name);

}
