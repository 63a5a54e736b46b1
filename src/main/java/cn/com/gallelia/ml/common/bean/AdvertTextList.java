/*
 * Serializable bean holding one ad name, used as the item type of the ad text lists in
 * AdvertCenterVoList and ChargingWallet.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class AdvertTextList implements Serializable{
    String advertName;

    public String getAdvertName() {
        return advertName;
    }

    public void setAdvertName(String advertName) {
        this.advertName = advertName;
    }
}
