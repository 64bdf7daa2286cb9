/*
 * Checks that TextBuilder.buildResult writes the code and message into the given reply and returns
 * a separate, empty data object.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextBuilderTest {
    @Test
    public void buildResultMarksTheReplyAndHandsBackAnEmptyDataObject() {
        JSONObject reply = new JSONObject();
        // The caller passes in both key names, so the reply fields here are named code and
        // message.
        JSONObject data = TextBuilder.buildResult(0, reply, "code", "message", "suc");
        assertEquals(0, reply.getIntValue("code"));
        assertEquals("suc", reply.getString("message"));
        assertNotSame(reply, data);
        assertTrue(data.isEmpty());
    }
}
