package com.pridevio.xjgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.fenmevel.core.YJAPI;
import com.pridevio.sdk.utils.MappingDerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationStartsAndResourcesResolveByName() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(YJAPI.getInstance().getmPresenter());
        int id = MappingDerUtil.getResource(app, "style", "yj_common_dialog");
        assertEquals(R.style.yj_common_dialog, id);
        assertEquals(0, MappingDerUtil.getResource(app, "layout", "no_such_layout"));
        assertTrue(MappingDerUtil.getResource(app, "id", "cmcc_ouath_other_way") != 0);
    }
}
