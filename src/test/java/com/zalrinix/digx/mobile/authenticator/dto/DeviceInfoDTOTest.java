/*
 * Sets all six settable fields and checks toString's exact text, which also fixes the os value
 * ANDROID, the appType value AUTHENTICATOR_APP and the ", " right after the opening brace.
 */
package com.zalrinix.digx.mobile.authenticator.dto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The device description. */
public class DeviceInfoDTOTest {
    @Test
    public void describesTheDevice() {
        DeviceInfoDTO device = new DeviceInfoDTO();
        device.setChecksum("c1");
        device.setOsVersion("15");
        // apiLevel is an int, yet toString prints it quoted, as '35'.
        device.setApiLevel(35);
        device.setBrand("b");
        device.setManufacturer("m");
        device.setModel("x");
        assertEquals("DeviceInfoDTO{, checksum='c1', os='ANDROID', osVersion='15', apilevel='35', brand='b',"
                + " manufacturer='m', model='x', appType='AUTHENTICATOR_APP'}", device.toString());
    }
}
