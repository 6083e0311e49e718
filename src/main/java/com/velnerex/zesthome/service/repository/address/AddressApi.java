package com.velnerex.zesthome.service.repository.address;

import com.velnerex.zesthome.manager.http.ResponseTransformers;

/**
 * 类说明：配送地址管理对外接口
 */
public interface AddressApi extends ResponseTransformers {

}
