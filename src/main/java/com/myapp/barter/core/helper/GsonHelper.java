/*
 * Converts objects to JSON and reads fields out of JSON text through one shared Gson and a new
 * JsonParser per call. Most readers expect an object at the top level, with the payload under
 * "data". Each reader casts the parse result to JsonObject, so top-level arrays throw
 * ClassCastException. A missing key makes get return null, and the getAs call after it then throws
 * NullPointerException.
 */
package com.myapp.barter.core.helper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GsonHelper {
	private static Gson gson;

	private GsonHelper() {

	}

	static {
		// Runs once when the class loads, so every method after that sees the same Gson.
		if (gson == null) {
			gson = new Gson();
		}
	}

	// object转josn
	public static String GsonString(Object data) {
		return gson != null ? gson.toJson(data) : null;
	}

	// gson转泛型数据
	public static <T> T GsonToBean(String gsonData, Class<T> cls) {
		// GsonToData runs first, so only the "data" member is mapped. For
		// {"status":true,"data":{"id":1}}, cls is built from {"id":1}.
		return gson != null ? gson.fromJson(GsonToData(gsonData), cls) : null;
	}

	public static <T> T GsonToListBean(String gsonData, Class<T> cls) {
		// Unlike GsonToBean, this maps the whole string with no unwrapping of "data".
		return gson != null ? gson.fromJson(gsonData, cls) : null;
	}

	public static Boolean GsonToBoolean(String gsonData) {
		// 定义JsonParse
		JsonParser parser = new JsonParser();
		JsonObject jsonObj = (JsonObject) parser.parse(gsonData);

		return jsonObj.get("status").getAsBoolean();
	}

	/**
	 * JSon解析_数据完整性校验String
	 *
	 * @param jsonString
	 * @return
	 */
	public static String GsonToString(String jsonString, String key) {

		// 定义JsonParse
		JsonParser parser = new JsonParser();
		JsonObject jsonObj = (JsonObject) parser.parse(jsonString);

		// result转String
		return jsonObj.get(key).getAsString();
	}

	/**
	 * JSon解析_数据完整性校验Int
	 *
	 * @param jsonString
	 * @return
	 */
	public static int GsonToInt(String jsonString, String key) {

		// 定义JsonParse
		JsonParser parser = new JsonParser();
		JsonObject jsonObj = (JsonObject) parser.parse(jsonString);

		return jsonObj.get(key).getAsInt();
	}

	/**
	 * JSon解析_获取data
	 * 
	 * @param jsonString
	 * @return
	 */
	public static JsonObject GsonToData(String jsonString) {

		// 定义JsonParse
		JsonParser parser = new JsonParser();
		JsonObject jsonObj = (JsonObject) parser.parse(jsonString);

		return jsonObj.get("data").getAsJsonObject();
	}

	/**
	 * JSon解析_获取dataINT
	 *
	 * @param jsonString
	 * @return
	 */
	public static int GsonToDataInt(String jsonString, String key) {

		// 定义JsonParse
		JsonParser parser = new JsonParser();
		// The "data" object is turned back into text and parsed again, so key is looked up inside
		// "data", not at the top level.
		JsonObject jsonObj = (JsonObject) parser.parse(GsonToData(jsonString).toString());

		return jsonObj.get(key).getAsInt();
	}

	/**
	 * JSon解析_获取dataArray
	 *
	 * @param jsonString
	 * @return
	 */
	public static JsonArray GsonToDataArray(String jsonString) {

		// 定义JsonParse
		JsonParser parser = new JsonParser();
		JsonObject jsonObj = (JsonObject) parser.parse(jsonString);

		// Throws IllegalStateException when "data" is an object rather than an array; GsonToData
		// covers that case.
		return jsonObj.get("data").getAsJsonArray();
	}
}
