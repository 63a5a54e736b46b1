/*
 * A Serializable type with no fields or methods, so its instances carry no data.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;

public class BlueToothReturnCarBean implements Serializable {
}
