package app.crashlytics;

import logging.AppLogger;

import org.json.JSONObject;

/**
 * Turns one JSON object into an AdConfig, reporting through the given logger.
 */
public interface Parser {

    /**
     * 解析JSON
     *
     * @param config jsonObject
     */
    AdConfig parse(AppLogger logger, JSONObject config);

}
