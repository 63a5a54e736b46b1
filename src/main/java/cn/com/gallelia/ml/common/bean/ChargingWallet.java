/*
 * Serializable wallet bean with a charging balance, a stop balance and a list of ad text entries;
 * each getter supplies a default so readers never see null.
 */
package cn.com.gallelia.ml.common.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChargingWallet implements Serializable{
    String chargingBalance;
    String stopBalance;
    List<AdvertTextList> adList;

    public String getChargingBalance() {
        // A null or empty balance reads as "0.00", but the field keeps its null, so the same
        // default applies on every read.
        return TextUtils.isEmpty(chargingBalance)?"0.00":chargingBalance;
    }

    public void setChargingBalance(String chargingBalance) {
        this.chargingBalance = chargingBalance;
    }

    public String getStopBalance() {
        return TextUtils.isEmpty(stopBalance)?"0.00":stopBalance;
    }

    public void setStopBalance(String stopBalance) {
        this.stopBalance = stopBalance;
    }

    public List<AdvertTextList> getAdList() {
        // Unlike the balances, the default list is stored, so items added to the returned list
        // stay in the wallet.
        if(adList==null){
            adList = new ArrayList<>();
        }
        return adList;
    }

    public void setAdList(List<AdvertTextList> adList) {
        this.adList = adList;
    }
}
