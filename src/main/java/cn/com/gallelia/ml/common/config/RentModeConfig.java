package cn.com.gallelia.ml.common.config;

/**
 * 租车模式：-1 分时与日租都有，0 分时租车，1 日租
 */
public class RentModeConfig {
    public static int rentMode = -1;
    public static int parkMode;
}
