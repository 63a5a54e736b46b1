package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class CarIllegalBean implements Serializable {

    public static class CarIllegalVosBean implements Serializable {
    }
}
