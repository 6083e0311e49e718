package com.velnerex.zesthome.service.settings;

import com.velnerex.zesthome.manager.http.ResponseTransformers;

/**
 * Extends ResponseTransformers so implementations can use its response transformers.
 */
public interface SettingsApi extends ResponseTransformers {


}
