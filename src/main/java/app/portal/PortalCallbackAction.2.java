// Moved unchanged from PortalCallbackAction.java: kinds 0 and 2 and the PortalType constructor of the merged
// class (a Compose source badge and a snapshot-list setter, still decompiled). Not compiled.
package app.portal;

import app.model.PortalType;
import app.epg.AppHelpersKt;

final class PortalCallbackActionComposeKinds {
    /**
     * This constructor always sets kind 0, and i is not stored.
     */
    public PortalCallbackAction(PortalType portalType, int i) {
        this.kind = 0;
        this.target = portalType;
    }

            case 0: {
                K.p_2 composer2 = (K.p_2) composer;
                ((Number) integer).intValue();
                AppHelpersKt.showSourceBadge((PortalType) target, composer2, K.d_2.Z(1));
                break;
            }
            case 2: {
                U.r_2 mutableList = (U.r_2) target;
                int i = ((Integer) composer).intValue();
                boolean z = ((Boolean) integer).booleanValue();
                // Writes only when the value differs, so an equal value leaves the list untouched.
                if (((Boolean) mutableList.get(i)).booleanValue() != z) {
                    mutableList.set(i, Boolean.valueOf(z));
                    break;
                }
                break;
            }
}
