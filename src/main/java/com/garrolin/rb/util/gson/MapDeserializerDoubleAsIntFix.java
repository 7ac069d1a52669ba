/*
 * Converts a JSON tree into plain Java values for GsonUtil's Map<String, Object> conversions by
 * walking it recursively through read. deserialize ignores the requested type and the context, and
 * casts whatever read builds for the root.
 */
package com.garrolin.rb.util.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 自定义Json转换实现
 */
public class MapDeserializerDoubleAsIntFix implements JsonDeserializer<Map<String, Object>> {
    @Override
    public Map<String, Object> deserialize(JsonElement json,
                                           Type typeOfT,
                                           JsonDeserializationContext context) throws JsonParseException {
        return (Map)read(json);
    }

    @SuppressWarnings("unchecked")
    public Object read(JsonElement in) {

        // Arrays become ArrayList and objects become LinkedTreeMap. Each child is converted by a
        // recursive read call, so nesting depth is limited by the call stack.
        if(in.isJsonArray()){
            List<Object> list = new ArrayList<Object>();
            JsonArray arr = in.getAsJsonArray();
            for (JsonElement anArr : arr) {
                list.add(read(anArr));
            }
            return list;
        }else if(in.isJsonObject()){
            // LinkedTreeMap keeps members in the order they appear in the JSON object.
            Map<String, Object> map = new LinkedTreeMap<String, Object>();
            JsonObject obj = in.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entitySet = obj.entrySet();
            for(Map.Entry<String, JsonElement> entry: entitySet){
                map.put(entry.getKey(), read(entry.getValue()));
            }
            return map;
        }else if( in.isJsonPrimitive()){
            JsonPrimitive prim = in.getAsJsonPrimitive();
            // Booleans and strings are returned as they are; only numbers are reshaped.
            if(prim.isBoolean()){
                return prim.getAsBoolean();
            }else if(prim.isString()){
                return prim.getAsString();
            }else if(prim.isNumber()){
                // Example: 3.0 yields Long 3, while 2.5 yields Double 2.5, because 2.5 differs
                // from its longValue 2. Numeric strings stay strings.
                Number num = prim.getAsNumber();
                // 通过序列化，将int类型的值自动转换成double类型的，因此通过这里进行规避，值的序列化问题
                // Whole numbers are returned as long, others as double
                if(num.doubleValue() == num.longValue())
                    return num.longValue();
                else{
                    return num.doubleValue();
                }
            }
        }
        // Reached for JsonNull, so JSON null values end up as null map values or null list items.
        return null;
    }
}
