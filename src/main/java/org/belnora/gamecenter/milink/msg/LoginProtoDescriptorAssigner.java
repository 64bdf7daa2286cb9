/*
 * Receives the built LoginProto file descriptor while protobuf constructs it and publishes it in
 * LoginProto's static descriptor field.
 */
package org.belnora.gamecenter.milink.msg;

/**
 * Stores the built file descriptor in {@link LoginProto}.
 */
    public final class LoginProtoDescriptorAssigner
            implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
      @Override
      public com.google.protobuf.ExtensionRegistry assignDescriptors(
          com.google.protobuf.Descriptors.FileDescriptor root) {
        LoginProto.descriptor = root;
        // Returning null tells protobuf that no extension registry is needed to re-parse
        // descriptor options.
        return null;
      }
    }
