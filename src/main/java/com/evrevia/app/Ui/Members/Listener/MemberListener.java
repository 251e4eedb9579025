/*
 * Receives edit-icon taps from member list rows as adapter positions.
 */
package com.evrevia.app.Ui.Members.Listener;

public interface MemberListener {

    void onMemberClick(int position);
}
