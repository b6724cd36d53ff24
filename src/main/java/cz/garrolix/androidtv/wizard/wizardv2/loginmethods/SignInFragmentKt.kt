package cz.garrolix.androidtv.wizard.wizardv2.loginmethods
