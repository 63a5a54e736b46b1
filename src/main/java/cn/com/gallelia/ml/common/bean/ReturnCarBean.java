package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class ReturnCarBean implements Serializable {
}
