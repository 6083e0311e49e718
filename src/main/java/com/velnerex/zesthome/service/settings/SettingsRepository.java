package com.velnerex.zesthome.service.settings;

import com.velnerex.zesthome.manager.http.ApiClient;

public class SettingsRepository implements SettingsApi {

    private SettingsEndpoints endpoints;

    public SettingsRepository() {
        // Created on the zmall client, so any call added to SettingsEndpoints resolves against
        // that client's base URL.
        endpoints = ApiClient.getZmallClient().create2(SettingsEndpoints.class);
    }

    /**
     * 服务器端API
     */
    public interface SettingsEndpoints {



    }

}
