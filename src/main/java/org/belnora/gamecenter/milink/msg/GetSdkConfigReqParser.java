/*
 * Decodes LoginProto.GetSdkConfigReq messages from protobuf wire format, letting AbstractParser's
 * generic parse helpers produce this request type.
 */
package org.belnora.gamecenter.milink.msg;

/**
 * Parser for {@code GetSdkConfigReq} messages.
 */
    public final  class GetSdkConfigReqParser extends com.google.protobuf.AbstractParser<org.belnora.gamecenter.milink.msg.LoginProto.GetSdkConfigReq> {
      @Override
      public org.belnora.gamecenter.milink.msg.LoginProto.GetSdkConfigReq parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each call builds a fresh message from the stream, so one parser instance can be shared
        // across parses.
        return new LoginProto.GetSdkConfigReq(input, extensionRegistry);
      }
    }
