package com.rentatec.supervpnzn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.utils.SPUtil;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void startRegistersVisitorAndOpensMain() throws Exception {
        startApp();
        assertEquals(server.self(), Constant.url);
        assertNotNull(SPUtil.getBitmap(app, server.lines.get(0).area));
        assertEquals("1", SPUtil.get(app, Constant.channelState, ""));
    }
}
