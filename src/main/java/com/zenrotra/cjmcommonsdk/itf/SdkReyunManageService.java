package com.zenrotra.cjmcommonsdk.itf;

/**
 * Attribution: only the common lifecycle and log switch.
 */
public interface SdkReyunManageService extends SdkCommonManageService {
}
