/*
 * Provides protobuf parsing for LoginProto.GetAppAccountsReq, so callers can decode this request
 * from bytes or streams through AbstractParser's helpers.
 */
package org.belnora.gamecenter.milink.msg;

/**
 * Parser for {@code GetAppAccountsReq} messages.
 */
    public final  class GetAppAccountsReqParser extends com.google.protobuf.AbstractParser<org.belnora.gamecenter.milink.msg.LoginProto.GetAppAccountsReq> {
      @Override
      public org.belnora.gamecenter.milink.msg.LoginProto.GetAppAccountsReq parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // A new message is built on every call; the parser itself keeps no state between parses.
        return new LoginProto.GetAppAccountsReq(input, extensionRegistry);
      }
    }
