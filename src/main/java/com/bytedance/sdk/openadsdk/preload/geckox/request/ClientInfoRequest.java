/*
 * Request body whose fields serialize under the JSON names given by FieldAlias; only the
 * access-key list is set by callers, while os and msgType keep fixed defaults.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.request;

import com.bytedance.sdk.openadsdk.json.annotation.FieldAlias;

import java.util.List;

public class ClientInfoRequest
{
    @FieldAlias(value = "os")
    public int os = 0;

    @FieldAlias(value = "msg_type")
    public int msgType = 1;

    @FieldAlias(value = "gecko_accesskey")
    public List<String> accessKeys;

    public ClientInfoRequest(List<String> accessKeys)
    {
        this.accessKeys = accessKeys;
    }
}
