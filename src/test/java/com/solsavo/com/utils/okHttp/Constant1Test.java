package com.solsavo.com.utils.okHttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.TreeMap;

import org.junit.Test;

public class Constant1Test {

    @Test
    public void signatureCoversTheEntriesPresentAndNothingElse() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", "7");
        map.put("version", Constant1.VERSION);
        String sign = Constant1.getMacData(map);
        assertTrue(sign.matches("[0-9a-f]{32}"));

        // the sign itself and null values are not signed; the map is left as it was
        map.put("sign", sign);
        map.put("orderNo", null);
        assertEquals(sign, Constant1.getMacData(map));
        assertEquals(4, map.size());

        // any signed value changes it, and the bank variant signs under another key
        map.put("id", "8");
        assertNotEquals(sign, Constant1.getMacData(map));
        assertNotEquals(Constant1.getMacData(map), Constant1.getMacData1(map));
        assertTrue(Constant1.getMacData(new TreeMap<String, String>()).matches("[0-9a-f]{32}"));
    }
}
