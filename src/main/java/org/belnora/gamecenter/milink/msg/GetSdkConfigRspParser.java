/*
 * Parses LoginProto.GetSdkConfigRsp messages from protobuf wire format by passing the input stream
 * and extension registry to the message constructor.
 */
package org.belnora.gamecenter.milink.msg;

/**
 * Parser for {@code GetSdkConfigRsp} messages.
 */
    public final  class GetSdkConfigRspParser extends com.google.protobuf.AbstractParser<org.belnora.gamecenter.milink.msg.LoginProto.GetSdkConfigRsp> {
      @Override
      public org.belnora.gamecenter.milink.msg.LoginProto.GetSdkConfigRsp parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Any InvalidProtocolBufferException from decoding comes straight from that constructor
        // and reaches the caller unchanged.
        return new LoginProto.GetSdkConfigRsp(input, extensionRegistry);
      }
    }
