/*
 * Holds one invite code as a read-only string that stays null unless a deserializer writes the
 * field.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class InviteBean implements Serializable {
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }
}
