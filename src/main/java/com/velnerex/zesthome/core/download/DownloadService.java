package com.velnerex.zesthome.core.download;

import io.a.e_2;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {

    @Streaming
    @GET
    e_2<ResponseBody> downloadFile(@Url String url);

}
