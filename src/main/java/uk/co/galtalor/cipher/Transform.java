package uk.co.galtalor.cipher;

/**
 * A round step over a shared CipherState. Each round names its one method in its own way.
 */
interface Transform {

	default void applyRound(byte[] key, byte[] data) { }

	default void permute(byte[] input, byte[] output) { }

	default void apply(byte[] source, byte[] output) { }

	default void transform(byte[] input, byte[] output) { }
}
