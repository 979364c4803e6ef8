package com.lordalia.xiaoy.remote.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The LAN scan's range is built from these conversions; home networks are mostly 192.168.x.x. */
public class NetworkAddressUtilTest {

    @Test
    public void addressesFrom128UpKeepTheirValue() {
        assertEquals(0xC0A80101L, NetworkAddressUtil.ipToLong("192.168.1.1"));
        assertEquals("192.168.1.254", NetworkAddressUtil.longToIp(NetworkAddressUtil.ipToLong("192.168.1.254")));
    }
}
