/*
 * Turns a JSONObject into an AdConfig, given a Logger.
 */
package app.crashlytics;

import logging.Logger;

import org.json.JSONObject;

public interface Parser {

    /**
     * 解析JSON
     *
     * @param config jsonObject
     */
    AdConfig parse(Logger logger, JSONObject config);

}
