package cn.com.gallelia.ml.common.utils.update.versiondate;

import java.io.Serializable;

public class UpdateBean implements Serializable {
}
