/*
 * Plain bean with an identity document's expiry date and validation result code as strings; unlike
 * the beans around it, it does not implement Serializable.
 */
package cn.com.gallelia.ml.common.bean;

public class CheckIdBean {
    private String enddate;//证件过期时间
    private String validCode;//证件校验结果编码

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
