/*
 * Describes one parking area as a three-level tree: the area with images, hours, rules, counts and
 * coordinates; a list of SpaceListBean sections; and in each section a list of LockListBean locks.
 * Every list getter returns the stored reference, which may be null, so callers need a null check
 * at each level. Area counts are ints while section counts are strings, so comparing the two needs
 * parsing.
 */
package cn.com.gallelia.ml.common.bean;

import java.io.Serializable;
import java.util.List;

public class ParkSpaceModel implements Serializable {
    private List<String> img;
    private String entranceName;
    private String businessHours;
    private String chargingRules;
    /**
     * An int code that reads 0 when the source omits it, which cannot be told apart from a real
     * zero.
     */
    private int spaceType;
    /**
     * totalSpace and surplusSpace are each stored as given; nothing here relates one to the other.
     */
    private int totalSpace;
    private int surplusSpace;
    private String distance;
    private int type;
    private String lon;
    private String lat;
    private List<SpaceListBean> spaceList;

    public List<String> getImg() {
        return img;
    }

    public String getEntranceName() {
        return entranceName;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getChargingRules() {
        return chargingRules;
    }

    public int getSpaceType() {
        return spaceType;
    }

    public int getTotalSpace() {
        return totalSpace;
    }

    public int getSurplusSpace() {
        return surplusSpace;
    }

    public String getDistance() {
        return distance;
    }

    public int getType() {
        return type;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public List<SpaceListBean> getSpaceList() {
        return spaceList;
    }

    /**
     * Declared static, so a deserializer can create it without an outer ParkSpaceModel instance.
     */
    public static class SpaceListBean implements Serializable {
        private String spaceName;
        /**
         * Section totals are strings, unlike the int counts of the outer area.
         */
        private String parkTotalAnyNumber;
        private String parkSpaceAnyNumber;
        private List<LockListBean> lockList;

        public String getSpaceName() {
            return spaceName;
        }

        public String getParkTotalAnyNumber() {
            return parkTotalAnyNumber;
        }

        public String getParkSpaceAnyNumber() {
            return parkSpaceAnyNumber;
        }

        public List<LockListBean> getLockList() {
            return lockList;
        }

        /**
         * Also static, so it can be built on its own, three levels deep, without enclosing
         * instances.
         */
        public static class LockListBean implements Serializable {
            private String lockName;
            /**
             * An int code whose meaning this class does not define. It reads 0 when missing.
             */
            private int lockStatus;
            private String spaceNo;

            public String getLockName() {
                return lockName;
            }

            public int getLockStatus() {
                return lockStatus;
            }

            public String getSpaceNo() {
                return spaceNo;
            }
        }
    }
}
