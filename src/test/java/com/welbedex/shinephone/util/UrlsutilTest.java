package com.welbedex.shinephone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.welbedex.shinephone.sqlite.SqliteUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Urlsutil builds each URL from the host current when it is read. */
@RunWith(RobolectricTestRunner.class)
public class UrlsutilTest {

    @Test
    public void urlsFollowTheSwitchedHost() {
        Urlsutil.setUrl_Full("alpha.example");
        // Made before the switch so that its fields can later show they were fixed when it was
        // built.
        Urlsutil before = new Urlsutil();
        assertEquals("alpha.example", Urlsutil.GetUrl());
        assertEquals("http://alpha.example/getPlant", before.getPlant);
        assertEquals("http://alpha.example/postTlxInfo?", Urlsutil.postTlxInfo());
        assertTrue(Urlsutil.getPlantImageInfo.startsWith("http://alpha.example/"));

        Urlsutil.setUrl_Full("http://beta.example:8080");
        assertEquals("http://beta.example:8080/getPlant", new Urlsutil().getPlant);
        assertEquals("http://beta.example:8080/postTlxInfo?", Urlsutil.postTlxInfo());
        assertTrue(Urlsutil.getPlantImageInfo.startsWith("http://beta.example:8080/"));
        assertTrue(Urlsutil.getInstance().getProductImageInfo.startsWith("http://beta.example:8080/"));
        // an object made before the switch keeps the host it was made with
        assertEquals("http://alpha.example/getPlant", before.getPlant);
    }

    @Test
    public void appendedParametersFormAQuery() {
        Urlsutil.setUrl_Full("alpha.example");
        // The path and the inverterId only parse apart if the field already carries the ?, so
        // callers can append &name=value.
        Uri uri = Uri.parse(new Urlsutil().getInverterParams + "&inverterId=INV7");
        assertEquals("/getInverterParams", uri.getPath());
        assertEquals("INV7", uri.getQueryParameter("inverterId"));
    }

    @Test
    public void savedHostIsUsedAfterARestart() throws Exception {
        SqliteUtil.url("gamma-cn.example");
        // Nulling the private url_Full, as after a restart, makes GetUrl fall back to the host
        // that SqliteUtil.url stored.
        Field current = Urlsutil.class.getDeclaredField("url_Full");
        current.setAccessible(true);
        current.set(null, null);
        assertEquals("gamma-cn.example", Urlsutil.GetUrl());
        assertEquals("http://gamma-cn.example/getPlant", new Urlsutil().getPlant);
    }
}
