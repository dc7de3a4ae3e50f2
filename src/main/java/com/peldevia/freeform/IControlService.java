package com.peldevia.freeform;

// The control service: acts on the floating windows' displays for the app.
public interface IControlService {
    void pressBack(int displayId);
}
