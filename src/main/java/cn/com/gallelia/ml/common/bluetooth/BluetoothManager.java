/*
 * Eagerly created singleton: every getInstance call returns the one instance built when the class
 * loads.
 */
package cn.com.gallelia.ml.common.bluetooth;

/**
 * 车辆蓝牙钥匙的连接管理。车载蓝牙设备不在本工程内，这里没有可断开的连接，disconnect 不做任何事。
 */
public class BluetoothManager {
    private static final BluetoothManager instance = new BluetoothManager();

    public static BluetoothManager getInstance() {
        return instance;
    }

    public void disconnect() {
    }
}
