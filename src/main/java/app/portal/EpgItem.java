package app.portal;

import org.json.JSONObject;

/** Receives the portal that a phone posts to the phone-setup assistant's server. */
public interface EpgItem {
    void onPortalReceived(JSONObject json);
}
