package com.alranix.citizenchat.tiktok.tiktok.retrofitapiandmodel.Model

/**
 * The answer handed to RetroFitController.Imusicresponse.response; the screens only take it as
 * the signal that the track is ready.
 */
class MusicResponse
