package unnamed;

/**
 * One pass of a permutation over the shared CipherState.
 */
interface Transform {
    void permute(byte[] input, byte[] output);
}
