/*
 * A fragment with no behaviour of its own that exposes one process-wide file reference, which
 * stays null until a download sets it.
 */
package com.alranix.citizenchat.tiktok.tiktok.fragments

import androidx.fragment.app.Fragment
import java.io.File

/**
 * Holds the chosen music track once it is downloaded (RetroFitController.loadNormalSpeedAudioForMerge);
 * the recorders copy it into MasterProcessorFragment.masterAudioFile before merging.
 */
class AddMusicFragment : Fragment() {
    companion object {
        var masterAudioFile: File? = null
    }
}
