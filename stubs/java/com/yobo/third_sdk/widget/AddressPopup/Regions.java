// Stand-in for the unserved com.yobo.third_sdk library: the region table shared by the picker stand-in and the backend replacement.
package com.yobo.third_sdk.widget.AddressPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The region table shared by the picker stand-in (AddressPopupWindow) and the backend replacement:
 * both derive an address text from the same id with {@link #nameOf(String)}. Ids follow the
 * national administrative division codes. Plain Java, so the backend can use it as it is.
 */
public final class Regions {

    /** Each row: province id, province name, then pairs of city id and city name. */
    private static final String[][] TABLE = {
        {"440000", "广东省", "440100", "广州市", "440300", "深圳市", "440600", "佛山市"},
        {"330000", "浙江省", "330100", "杭州市", "330200", "宁波市", "330300", "温州市"},
        {"320000", "江苏省", "320100", "南京市", "320200", "无锡市", "320500", "苏州市"},
        {"510000", "四川省", "510100", "成都市", "510700", "绵阳市"},
        {"370000", "山东省", "370100", "济南市", "370200", "青岛市"},
    };

    private Regions() {
    }

    /** Province ids in display order. */
    public static List<String> provinceIds() {
        List<String> ids = new ArrayList<>();
        for (String[] row : TABLE) {
            ids.add(row[0]);
        }
        return ids;
    }

    /** City ids of a province in display order; empty for an unknown province. */
    public static List<String> cityIds(String provinceId) {
        for (String[] row : TABLE) {
            if (row[0].equals(provinceId)) {
                List<String> ids = new ArrayList<>();
                for (int i = 2; i < row.length; i += 2) {
                    ids.add(row[i]);
                }
                return ids;
            }
        }
        return Collections.emptyList();
    }

    /** The short name of one province or city ("深圳市"), or null when the id is unknown. */
    public static String shortName(String id) {
        for (String[] row : TABLE) {
            for (int i = 0; i < row.length; i += 2) {
                if (row[i].equals(id)) {
                    return row[i + 1];
                }
            }
        }
        return null;
    }

    /**
     * The full address text for an id: "广东省 深圳市" for a city, "广东省" for a province, null
     * when the id is unknown.
     */
    public static String nameOf(String id) {
        if (id == null) {
            return null;
        }
        for (String[] row : TABLE) {
            if (row[0].equals(id)) {
                return row[1];
            }
            for (int i = 2; i < row.length; i += 2) {
                if (row[i].equals(id)) {
                    return row[1] + " " + row[i + 1];
                }
            }
        }
        return null;
    }
}
