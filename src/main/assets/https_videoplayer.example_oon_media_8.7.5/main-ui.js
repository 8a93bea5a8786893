/* Placeholder for the bundled ORF player web UI script (the real bundle is not part of this source tree). */
