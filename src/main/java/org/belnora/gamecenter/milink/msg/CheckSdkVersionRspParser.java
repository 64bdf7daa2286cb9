/*
 * Parses LoginProto.CheckSdkVersionRsp messages from protobuf wire format by delegating every read
 * to the message type's stream constructor.
 */
package org.belnora.gamecenter.milink.msg;

/**
 * Parser for {@code CheckSdkVersionRsp} messages.
 */
    public final  class CheckSdkVersionRspParser extends com.google.protobuf.AbstractParser<org.belnora.gamecenter.milink.msg.LoginProto.CheckSdkVersionRsp> {
      @Override
      public org.belnora.gamecenter.milink.msg.LoginProto.CheckSdkVersionRsp parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // The extension registry is passed through unchanged, so the constructor decides how any
        // extension fields it meets are handled.
        return new LoginProto.CheckSdkVersionRsp(input, extensionRegistry);
      }
    }
