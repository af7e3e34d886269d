package com.belvetix.tnsomeeting.ui.splash;

/**
 * EventBus event posted when an invite link arrives while Main or Login is open. The invite code
 * itself waits in pref_pull_up_meeting_invite_code_key.
 */
public class OpenMeetingEvent {
}
