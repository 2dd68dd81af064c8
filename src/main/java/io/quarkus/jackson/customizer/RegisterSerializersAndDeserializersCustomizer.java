package io.quarkus.jackson.customizer;

/**
 * Registers the serializers and deserializers that the build found on the application's object mappers.
 * The build found none in this application, and its commands use plain Jackson mappers.
 */
public class RegisterSerializersAndDeserializersCustomizer {
}
