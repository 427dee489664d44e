package app.api

/**
 * The web (H5 page) service of ServiceFactory. It shares the mobile base address and declares no
 * call of its own.
 */
interface WebService
