/*
 * Checks ParserUtils.parse on server answers: an AES-encrypted well-formed answer becomes a
 * JsonBean with its XiaDanBean data, while plain text, cut-off JSON or a field of the wrong type
 * give null.
 */
package com.brarolin.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.XiaDanBean;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

/** A server answer is an encrypted {"code","msg","data"}: parse gives it typed by the parser's T, or null when it is not one. */
public class ParserUtilsTest {

    /**
     * The empty anonymous subclass records XiaDanBean as the type argument, the T the parser types
     * data by; the answer is handed over as a JSON string primitive.
     */
    private static JsonBean<XiaDanBean> parse(String answer) {
        return new ParserUtils<XiaDanBean>() {}.parse(new JsonPrimitive(answer));
    }

    @Test
    public void goodAnswerIsDecryptedIntoItsBean() {
        JsonBean<XiaDanBean> bean = parse(AesUtils.getInstance().encrypt(
                "{\"code\":200,\"msg\":\"下单成功\",\"data\":{\"tradeNo\":\"T1\",\"aliPay\":\"out_trade_no=T1\"}}"));
        assertEquals(200, bean.getCode());
        assertEquals("下单成功", bean.getMsg());
        assertEquals("T1", bean.getData().getTradeNo());
        assertEquals("out_trade_no=T1", bean.getData().getAliPay());
    }

    @Test
    public void badAnswersGiveNull() {
        // Valid JSON that is not encrypted still gives null.
        assertNull(parse("{\"code\":200}"));
        // Truncated JSON, and below it tradeNo as an array where a string is expected, give null
        // as well rather than throwing.
        assertNull(parse(AesUtils.getInstance().encrypt("{\"code\":200,\"data\":")));
        assertNull(parse(AesUtils.getInstance().encrypt("{\"code\":200,\"data\":{\"tradeNo\":[1]}}")));
    }
}
