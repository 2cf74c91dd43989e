package com.example.udaochengpeiche.fragments;

/**
 * Completed deliveries: the pending list (PaiSongListWeiFrg) for state "2".
 */
public class PaiSongListYiFrg extends PaiSongListWeiFrg {

    public PaiSongListYiFrg() {
        // Set in the no-argument constructor, which the system also uses to recreate the fragment,
        // so a restored page still loads state "2".
        state = "2";
    }
}
