package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.JsonBean;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 解析加密接口的返回：返回值是一个 JSON 字符串，内容是 AesUtils 加密后的
 * {"code":int,"msg":String,"data":T}。T 取自子类（或匿名子类）声明的类型参数，
 * 所以只能通过 `class XParser extends ParserUtils<X>` 或 `new ParserUtils<X>() {}` 使用。
 */
public class ParserUtils<T> {

    /**
     * 解密并解析成 JsonBean<T>；解密失败、格式不对等任何异常都返回 null。
     */
    public JsonBean<T> parse(JsonPrimitive primitive) {
        try {
            String json = AesUtils.getInstance().decrypt(primitive.getAsString());
            Type dataType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return new Gson().fromJson(json, TypeToken.getParameterized(JsonBean.class, dataType).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
