package cz.garrolix.android;

// Class to trigger data binding code generation
public class DataBindingTriggerClass {}
