/*
 * Drives a registration client through seven states, from idle through an authentication challenge
 * to registered, and back out through deregistration. Callers request a move with changeState,
 * which sends the state number as a message. The current state's processMessage accepts only
 * certain targets. Each state's enter reads manager.currentMessage to decide what to send to the
 * server and what to report through synchronizedStateToMain. Timers started in enter methods come
 * back through onTimeout, which forces the machine back to the null or deregistered state.
 * setManager must be called before registration starts, because most enter methods return early or
 * fall back while manager is null.
 */
package com.syvivel.pnas.statemachine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.syvivel.api.TrunkingProfile;
import com.syvivel.api.TrunkingProfileState;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnas.agent.registration.PnasRegManager;
import com.syvivel.pnas.agent.registration.TransactionManager;
import com.syvivel.pnas.agent.registration.RegistrationSession;
import com.syvivel.pnas.agent.session.message.DeregisterTransaction;
import com.syvivel.pnas.agent.session.message.RegisterTransaction;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_DEREGISTER_REQUEST;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_COMPLETE;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_REQUEST;
import com.syvivel.pnas.model.register.DeregisterRequest;
import com.syvivel.pnas.model.register.RegisterAccept;
import com.syvivel.pnas.model.register.RegisterReject;
import com.syvivel.pnas.model.register.TrunkingAuthChallenge;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.ContactNameUtil;
import com.syvivel.utils.DeviceCompat;
import com.syvivel.utils.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Registration State Machine
 */
public class PnasRegStateMachine extends StateMachine
			implements TimerManager.TimerListener,InvocationHandler{
	
	/** Default name */
	public static final String DEFAULT_NAME = "Registration";
	private static final String THIS_FILE = "PnasRegStateMachine";
    	/**
    	 * Supplies currentMessage, regContext and the server-facing calls that the states use. It
    	 * is null until setManager, and enter methods check it before use.
    	 */
    	private PnasRegManager manager;
    	/**
    	 * Shared TimerManager instance, assigned once in initMachine. Timer labels 1, 2, 4 and 17
    	 * started by the states come back through onTimeout.
    	 */
    	private TimerManager timerUtil;
    	
	/**
	 * These numbers double as message what values. changeState sends them unchanged and
	 * getCurrentStatus maps the current state back to them, so a change here must match the case
	 * labels in every processMessage.
	 */
	public static class RegistrationStates { 
	    //定义了几种状态
		public static final int MS_NULL                          = 0;
		public static final int MS_REGISTERED_INIT               = 1;  
		public static final int MS_REGISTER_AUTHENTICATING       = 2;  
		public static final int MS_REGISTER_AUTHENTION_INIT      = 3;
		public static final int MS_REGISTERED                    = 4;  
		public static final int MS_DEREGISTERED_INIT             = 5; 
		public static final int MS_DEREGISTERED                  = 6;  
	}

	/**
	 * One instance per state, created by field initializers, so all of them exist before a
	 * constructor body calls initMachine.
	 */
	private final RegisterNullState mNullState = new RegisterNullState();
	private final RegisteredInitState mInitState = new RegisteredInitState();
	private final RegisterAuthenticatingState mAuthenticatingState = new RegisterAuthenticatingState();
	private final RegisterAuthentionState mAuthentionState = new RegisterAuthentionState();
	private final RegisteredState mRegisteredState = new RegisteredState();
	private final DeregisteredInitState mDeInitState = new DeregisteredInitState();
	private final DeregisteredState mDeregisteredState = new DeregisteredState();
	
	/**
	 * Each constructor ends in initMachine, which starts the machine, so it is already running
	 * when the object is returned.
	 */
	public PnasRegStateMachine(String name) {
		super(name);
		initMachine();

	}

	public PnasRegStateMachine(String name, Handler handler) {
		super(name, handler);
		initMachine();

	}

	public PnasRegStateMachine(String name, Looper looper) {
		super(name, looper);
		initMachine();

	}
	
	private void initMachine() {
		Logger.debug(THIS_FILE, "begin to start machine!");
		// Every other state is added with mNullState as its parent.
		addState(mNullState,null);
		addState(mInitState,mNullState);
		addState(mAuthenticatingState,mNullState);
		addState(mAuthentionState,mNullState);
		addState(mRegisteredState,mNullState);
		addState(mDeInitState,mNullState);
		addState(mDeregisteredState,mNullState);
		
		setInitialState(mNullState);
		// manager is still null at this point, and the null state's enter treats that as a first
		// entry and does nothing.
		start();
		
		// timerUtil is always null during construction, so the machine registers itself as a timer
		// listener exactly once, at creation.
		if (timerUtil == null) {
			timerUtil  = TimerManager.getInstance();
			timerUtil.addListener(this);
		}
		
	}
	
	/**
	 * Re-registers this machine for timeouts after removeTimer has detached it, for example after
	 * DeregisteredState.enter.
	 */
	public void addTimer() {
		if (timerUtil != null) {
			Logger.e(THIS_FILE, "login add timer");
			timerUtil.addListener(this);
	    	}
	}
	
	/**
	 * Change the state.
	 *
	 * @param state  The state.
	 */
	public void changeState(int state) {
		Logger.debug(THIS_FILE, "changeState enter, change state to : " + state + " ,current state:" + getCurrentStatus());
		
		// Values 0 to 6 are sent as the message what, and any other value is dropped. The move
		// only happens if the current state handles that number. For example, changeState(4) from
		// RegisteredInitState goes to RegisteredState, but the null state does not handle 4.
		switch (state) {
		case 0:
			sendMessage(0);
			break;
		case 1:
			sendMessage(1);
			break;
		case 2:
			sendMessage(2);
			break;
		case 3:
			sendMessage(3);
			break;
		case 4:
			sendMessage(4);
			break;
		case 5:
			sendMessage(5);
			break;
		case 6:
			sendMessage(6);
			break;
		}
		
		Logger.debug(THIS_FILE, "changeState exit");
	}
	
	/**
	 * Maps the current state to a RegistrationStates number by comparing its name, ignoring case,
	 * with each state class name. An unmatched name reports MS_NULL, the same as the null state
	 * itself.
	 */
	public int getCurrentStatus() {
		String currentStateName = this.getCurrentState().getName();
		Logger.debug(THIS_FILE, "STATE --- " +currentStateName);
		if ("RegisterNullState".equalsIgnoreCase(currentStateName)) {
			return RegistrationStates.MS_NULL;
		} else if ("RegisteredInitState".equalsIgnoreCase(currentStateName)) {
			return RegistrationStates.MS_REGISTERED_INIT;
		} else if ("RegisterAuthenticatingState".equalsIgnoreCase(currentStateName)) {
			return RegistrationStates.MS_REGISTER_AUTHENTICATING;
		} else if ("RegisterAuthentionState".equalsIgnoreCase(currentStateName)) {
			return RegistrationStates.MS_REGISTER_AUTHENTION_INIT;
		} else if ("RegisteredState".equalsIgnoreCase(currentStateName)) {
			return RegistrationStates.MS_REGISTERED;
		} else if ("DeregisteredInitState".equalsIgnoreCase(currentStateName)) {
			return RegistrationStates.MS_DEREGISTERED_INIT;
		} else if ("DeregisteredState".equalsIgnoreCase(currentStateName)) {
			return RegistrationStates.MS_DEREGISTERED;
		}
		
		return RegistrationStates.MS_NULL;
	}


	/**
	 * Forwards every proxied call to manager by reflection, so setManager must have been called.
	 * With manager null, Method.invoke fails for any instance method.
	 */
	@Override
	public Object invoke(Object proxy, Method method, Object[] arg) throws Throwable {
		return method.invoke(manager, arg);
	}

	/**
	 * Idle state. On each later entry it reports the unregistered state to the main side, with a
	 * cause taken from the server message that led here.
	 */
	class RegisterNullState extends State {
		@Override
		public void enter() {
			super.enter();
			
			Logger.debug(THIS_FILE, "RegisterNullState->enter(),enter");	
			// At start there is no manager or message yet, so the first entry returns without
			// touching timers.
			if (manager == null || manager.currentMessage == null)
			{
				Logger.e(THIS_FILE, "RegisterNullState->enter(), first enter return");
				return;		
			}
			
			// Leaving registration in any way ends the heartbeat watch, so timer 17 cannot later
			// fire and trigger autoLogin.
			timerUtil.cancelTimer(17);
			// A server-initiated deregistration is answered first, and its cause is passed on in
			// the reported state.
			if(manager.currentMessage instanceof DeregisterRequest){
				DeregisterRequest deRegReq = (DeregisterRequest)manager.currentMessage;
				Logger.debug(THIS_FILE, "RegisterNullState->enter(),ServerDeregReq:" + deRegReq.toString());
			
				manager.sendDeRegisterResponse(deRegReq);
				
				TrunkingProfileState state = new TrunkingProfileState(0, 0);
				state.setUnregCause(deRegReq.cause);
				manager.synchronizedStateToMain(0, state);
			}else if (manager.currentMessage instanceof RegisterReject){
				if (manager != null && manager.regContext != null){
					manager.regContext.registerState  = 0;
				}
				
				RegisterReject rejectMsg = (RegisterReject)manager.currentMessage;
				TrunkingProfileState state = new TrunkingProfileState(0, 0);
				state.setUnregCause(rejectMsg.cause);
				
				manager.synchronizedStateToMain(0, state);
				
				timerUtil.cancelTimer(4);
			}else{
				TrunkingProfileState state = new TrunkingProfileState(0, 0);
				manager.synchronizedStateToMain(0, state);
			}
			
			// registerState is cleared on every entry after the first, whatever the message type.
			if (manager.regContext != null){
				manager.regContext.registerState  = 0;
			}
			Logger.debug(THIS_FILE, "RegisterNullState->enter() exit");
			
		}

		@Override
		public void exit() {
			Logger.debug(THIS_FILE, "RegisterNullState->exit()");
			super.exit();
		}

		@Override
		public boolean processMessage(Message msg) {
			boolean ret = true;
			
			Logger.debug(THIS_FILE, "RegisterNullState->processMessage() null state process msg:" + msg.what);
			
			// Only message 1 leaves the idle state, so registration from here always begins in
			// RegisteredInitState.
			switch (msg.what) {
			case 1:
				transitionTo(mInitState);
				break;
			default:
				ret = false;
				break;
			}
			
			Logger.debug(THIS_FILE, "RegisterNullState->processMessage() exit");
			return ret;
		}
	}
	
	/**
	 * Must be called before registration starts, because every enter method that talks to the
	 * server reads manager and its currentMessage.
	 */
	public void setManager(PnasRegManager pnasRegManager) {
		this.manager = pnasRegManager;
	}

	/**
	 * First step of a registration attempt, waiting for the server to answer with a challenge or
	 * an accept.
	 */
	class RegisteredInitState extends State {
		@Override
		public void enter() {
			Logger.debug(THIS_FILE, "RegisteredInitState->enter(), enter");
			super.enter();
			// T_8001
			timerUtil.startTimer(1, 5000);
			Logger.debug(THIS_FILE, "RegisteredInitState->enter() exit");
		}

		@Override
		public void exit() {
			Logger.debug(THIS_FILE, "RegisteredInitState->exit()");
			super.exit();
		}

		@Override
		public boolean processMessage(Message msg) {
			boolean ret = true;
			
			Logger.debug(THIS_FILE, "RegisteredInitState->processMessage(),enter, msg:" + msg.what);
			
			// A challenge leads to authentication (2), a direct accept leads to RegisteredState
			// (4), and 0 abandons the attempt.
			switch (msg.what) {
			case 0:
				transitionTo(mNullState);
				break;
			case 2:
				transitionTo(mAuthenticatingState);
				break;
			case 4:
				transitionTo(mRegisteredState);
				break;
			default:
				ret = false;
				break;
			}

			Logger.debug(THIS_FILE, "RegisteredInitState->processMessage(),exit");
			return ret;
		}
	}
	
	/**
	 * Answers a TrunkingAuthChallenge by building and sending an authenticated register or
	 * deregister request. It is reached from both the init and the deregister-init states.
	 */
	class RegisterAuthenticatingState extends State {
		@Override
		public void enter() {
			Logger.debug(THIS_FILE, "RegisterAuthenticatingState->enter(),enter");
			super.enter();
			
			if (manager == null || manager.currentMessage == null)
			{
				Logger.e(THIS_FILE, "RegisterAuthenticatingState->enter(), manager or message is null return");
				return;		
			}
			
			// If entered with any other message type, the state sends nothing and leaves timer 1
			// running.
			if (manager.currentMessage instanceof TrunkingAuthChallenge)
			{
				PnasRegManager regManager = manager;
				TrunkingAuthChallenge challenge = (TrunkingAuthChallenge)manager.currentMessage;
				Logger.debug("PnasRegManagerImpl", "begin to start up Auth request!");
				int ret;
				// The manager must report 2 for the challenge's transaction. Otherwise nothing is
				// sent and ret = 1 ends the entry early.
				if (regManager.getCurrentState(challenge.getTransactionID()) != 2) {
					Logger.e("PnasRegManagerImpl", "can not register with auth at now");
					ret = 1;
				} else {
					TransactionManager regContext = regManager.findRegContext(challenge.getTransactionID());
					if (regContext != null) {
						RegistrationSession session = (RegistrationSession) regContext;
						// The type of the last transaction decides whether the challenge answers a
						// register or a deregister. A fresh transaction of that same type is
						// opened after the old payload is dropped.
						boolean isRegistAuth = session.lastEntry instanceof RegisterTransaction;
						regContext.setTransactionId(challenge.getTransactionID());
						Logger.e("PnasRegManagerImpl", "sendAuthRequest : isRegistAuth:" + isRegistAuth);
						session.lastEntry.payload = null;
						if (isRegistAuth) {
							session.newRegisterTransaction();
						} else {
							session.newDeregisterTransaction();
						}
						// The challenge is saved and authFailed is reset before the response is
						// built. authFailed is set again below only when the register branch has
						// no response to send.
						regManager.saveServerMessage(challenge);
						regManager.authFailed = false;

						// digest: md5(ha1 + ":" + nonce + ":" + md5("REGISTER:")), stays empty when the imsi does not match
						String authResponse = "";
						// In SIM mode, a response exists only when the card's IMSI, passed through
						// leftPadTo32, equals the challenge's imsi field. The stored serial number
						// takes the place of the account name, and the matched IMSI is saved as
						// sim_imsi.
						if (regManager.simAuthMode) {
							String nonce = challenge.wwwAuthenticate;
							String imsiDigest = challenge.imsi;
							String serialNumber = AppSettings.getInstance().getStringSetting("shared_pref_valure_sn");
							String imsi = DeviceCompat.getImsi(regManager.context);
							Logger.debug("PnasRegManagerImpl", "get the imsi from card");
							if (!TextUtils.isEmpty(imsi) && !TextUtils.isEmpty(imsiDigest)
									&& imsiDigest.equals(PnasRegManager.leftPadTo32(imsi))) {
								AppSettings.getInstance().setStringSetting("sim_imsi", imsi);
								String ha1 = PnasRegManager.leftPadTo32(serialNumber + ":" + PnasConfigUtil.getInstance().getHADomain() + ":" + imsi);
								String ha2 = PnasRegManager.leftPadTo32("REGISTER:");
								authResponse = PnasRegManager.leftPadTo32(ha1 + ":" + nonce + ":" + ha2);
								Logger.debug("PnasRegManagerImpl", "ha2 : " + ha2 + " auth : " + nonce);
							}
						} else {
							// In account mode, an empty imsi field in the challenge means the IMSI
							// is left out of ha1 and a response is always built. Otherwise the
							// card's IMSI is appended and must match the challenge, as in SIM
							// mode.
							String nonce = challenge.wwwAuthenticate;
							String accountName = ContactNameUtil.getDefaultAccount(
									AppSettings.getInstance().getStringOrDefault("shared_pref_valure_account_name", ""));
							String password = AppSettings.getInstance().getStringOrDefault("shared_pref_valure_password", "");
							String imsiDigest = challenge.imsi;
							String credentials = accountName + ":" + PnasConfigUtil.getInstance().getHADomain() + ":" + password;
							String ha1;
							boolean imsiMatched = true;
							if (TextUtils.isEmpty(imsiDigest)) {
								ha1 = PnasRegManager.leftPadTo32(credentials);
							} else {
								String imsi = DeviceCompat.getImsi(regManager.context);
								Logger.debug("PnasRegManagerImpl", "get the imsi from card");
								// sim_imsi is stored before the fallback below, so an empty card
								// IMSI is saved as empty while the fixed fallback goes into ha1
								// and the comparison.
								AppSettings.getInstance().setStringSetting("sim_imsi", imsi);
								if (TextUtils.isEmpty(imsi)) {
									imsi = "123456789";
								}
								Logger.debug("PnasRegManagerImpl", "get the imsi from service is: " + imsiDigest);
								ha1 = PnasRegManager.leftPadTo32(credentials + ":" + imsi);
								imsiMatched = imsiDigest.equals(PnasRegManager.leftPadTo32(imsi));
							}
							if (imsiMatched) {
								authResponse = PnasRegManager.leftPadTo32(ha1 + ":" + nonce + ":" + PnasRegManager.leftPadTo32("REGISTER:"));
							}
						}

						Logger.debug("PnasRegManagerImpl", "begin to generate auth request object");
						int sendRet;
						// Register branch: an empty authResponse means the IMSI did not match, so
						// authFailed is set and no request goes out.
						if (isRegistAuth) {
							PNAS_TRUNKING_REGISTER_REQUEST request;
							if (!TextUtils.isEmpty(authResponse)) {
								request = new PNAS_TRUNKING_REGISTER_REQUEST();
								TrunkingProfile profile = TrunkingProfile.queryTrunkingProfileFromDB();
								// A missing profile or manager regContext also cancels the
								// request, and the method then ends with sendRet = 1.
								if (profile == null || regManager.regContext == null) {
									Logger.e("PnasRegManagerImpl",
											"generatePnasTrunkingRegisterRequestWithMD5 no profile nor context return");
									request = null;
								} else {
									request.header.setTransactionID(regManager.regContext.lastEntry.transactionId);
									request.Authenticate.bitUse = true;
									request.Authenticate.msgValue = authResponse.getBytes();
									request.Authenticate.msgLength = request.Authenticate.msgValue.length;
									request.enRegisterType.bitUse = true;
									// SIM mode sends register type 4 with no subscriber number.
									// Account mode sends the profile's account type and the UDN.
									if (regManager.simAuthMode) {
										request.enRegisterType.msgValue = 4;
									} else {
										request.enRegisterType.msgValue = (byte) profile.getAccount_type();
										request.SubsbriberNumber.bitUse = true;
										request.SubsbriberNumber.msgNumbers = UserSettings.getUdn().getBytes();
										request.SubsbriberNumber.msgLength = request.SubsbriberNumber.msgNumbers.length;
									}
									request.DeviceID.bitUse = true;
									if (regManager.deviceId != null) {
										request.DeviceID.msgValue = regManager.deviceId.getBytes();
									}
									request.DeviceID.msgValue = regManager.getDeviceId().getBytes();
									request.DeviceID.msgLength = request.DeviceID.msgValue.length;
									request.TrunkingUpdatePeriod.bitUse = true;
									request.TrunkingUpdatePeriod.timeUnit = 1;
									request.TrunkingUpdatePeriod.timeValue = 0;
									request.RegisterServiceType.bitUse = true;
									request.RegisterServiceType.msgValue = new byte[]{(byte) profile.getRegisterServiceType()};
									request.RegisterServiceType.msgLength = request.RegisterServiceType.msgValue.length;
									request.enStunStatus.bitUse = true;
									request.enStunStatus.msgValue = (byte) profile.getStun_status();
								}
							} else {
								regManager.authFailed = true;
								request = null;
							}
							if (request != null) {
								if (regManager.regContext.lastEntry instanceof RegisterTransaction) {
									((RegisterTransaction) regManager.regContext.lastEntry).lastResponse = null;
								}
								// encode returning 1 means success. The whole 200-byte buffer, not
								// just the encoded length, is kept as the transaction payload and
								// passed to send.
								byte[] buffer = new byte[200];
								if (request.encode(buffer, 0) == 1) {
									regManager.regContext.lastEntry.payload = buffer;
									if (TransportInstance.getInstance().send(buffer)) {
										sendRet = 0;
									} else {
										Logger.e("PnasRegManagerImpl", "setAccountAuthentication sendMsgToServer failed!");
										sendRet = 1;
									}
								} else {
									Logger.e("PnasRegManagerImpl", "encode register request failed!");
									sendRet = 1;
								}
							} else {
								Logger.e("PnasRegManagerImpl", "setAccountAuthentication request create failed return");
								sendRet = 1;
							}
						} else {
							// Deregister branch: it builds the request even when authResponse is
							// empty, and it always includes the subscriber number.
							PNAS_TRUNKING_DEREGISTER_REQUEST request = new PNAS_TRUNKING_DEREGISTER_REQUEST();
							TrunkingProfile profile = TrunkingProfile.queryTrunkingProfileFromDB();
							if (profile != null && regManager.regContext != null) {
								request.header.setTransactionID(regManager.regContext.lastEntry.transactionId);
								request.Authenticate.bitUse = true;
								request.Authenticate.msgValue = authResponse.getBytes();
								request.Authenticate.msgLength = request.Authenticate.msgValue.length;
								request.SubsbriberNumber.bitUse = true;
								request.SubsbriberNumber.msgNumbers = UserSettings.getUdn().getBytes();
								request.SubsbriberNumber.msgLength = request.SubsbriberNumber.msgNumbers.length;
								request.DeviceID.bitUse = true;
								if (regManager.deviceId != null) {
									request.DeviceID.msgValue = regManager.deviceId.getBytes();
								}
								request.DeviceID.msgValue = regManager.getDeviceId().getBytes();
								request.DeviceID.msgLength = request.DeviceID.msgValue.length;
								request.RegisterServiceType.bitUse = true;
								request.RegisterServiceType.msgValue = new byte[]{(byte) profile.getRegisterServiceType()};
								request.RegisterServiceType.msgLength = request.RegisterServiceType.msgValue.length;
							} else {
								Logger.e("PnasRegManagerImpl",
										"generatePnasTrunkingRegisterRequestWithMD5 no profile nor context return");
								request = null;
							}
							if (request != null) {
								if (regManager.regContext.lastEntry instanceof DeregisterTransaction) {
									((DeregisterTransaction) regManager.regContext.lastEntry).lastResponse = null;
								}
								byte[] buffer = new byte[200];
								if (request.encode(buffer, 0) == 1) {
									regManager.regContext.lastEntry.payload = buffer;
									if (TransportInstance.getInstance().send(buffer)) {
										sendRet = 0;
									} else {
										Logger.e("PnasRegManagerImpl", "setAccountAuthentication de sendMsgToServer failed!");
										sendRet = 1;
									}
								} else {
									Logger.e("PnasRegManagerImpl", "encode deregister request failed!");
									sendRet = 1;
								}
							} else {
								Logger.e("PnasRegManagerImpl", "setAccountAuthentication request create failed return");
								sendRet = 1;
							}
						}
						// Success posts message 3 to the session's state machine. In this state,
						// that message moves to RegisterAuthentionState.
						if (sendRet == 0) {
							session.stateMachine.changeState(3);
							ret = 0;
						} else {
							ret = 1;
						}
					} else {
						Logger.e("PnasRegManagerImpl",
								"sendAuthRequest : can not find reg context by id:" + challenge.getTransactionID());
						ret = 1;
					}
				}
				// On any failure the method returns before cancelling timer 1. Any timer still
				// running then ends the attempt through onTimeout.
				if (ret != 0)
				{
					Logger.e(THIS_FILE, "RegisterAuthenticatingState->enter(), sendAuthRequest failed return");
					return;
				}
				
				// Timer 1 is stopped only once the request is out. Timer 4 takes over on entry to
				// RegisterAuthentionState.
				timerUtil.cancelTimer(1);
			}
			
			Logger.debug(THIS_FILE, "RegisterAuthenticatingState->enter(),exit");
		}

		@Override
		public void exit() {
			Logger.debug(THIS_FILE, "RegisterAuthenticatingState->exit()");
			super.exit();
		}

		@Override
		public boolean processMessage(Message msg) {
			boolean ret = true;
			
			Logger.debug(THIS_FILE, "RegisterAuthenticatingState->processMessage() enter, msg:" + msg.what);
			
			// Only 0 and 3 leave this state, and 3 is the message posted after a successful send.
			switch (msg.what) {
			case 0:
				transitionTo(mNullState);
				break;
			case 3:
				transitionTo(mAuthentionState);
				break;
			default:
				ret = false;
				break;
			}
			
			Logger.debug(THIS_FILE, "RegisterAuthenticatingState->processMessage() exit");
			return ret;
		}
	}
	
	/**
	 * Waits for the server's answer to the authenticated request.
	 */
	class RegisterAuthentionState extends State {
		@Override
		public void enter() {
			Logger.debug(THIS_FILE, "RegisterAuthentionState->enter(),enter");
			super.enter();
			
			if (manager == null || manager.currentMessage == null)
			{
				Logger.e(THIS_FILE, "RegisterNullState->enter(), first enter return");
				return;		
			}
			
			// T_8113
			timerUtil.startTimer(4, 5000);
		}

		@Override
		public void exit() {
			Logger.debug(THIS_FILE, "RegisterAuthentionState->exit()");
			super.exit();
		}

		@Override
		public boolean processMessage(Message msg) {
			boolean ret = true;
			
			Logger.debug(THIS_FILE, "RegisterAuthentionState->processMessage(),enter, msg:" + msg.what);
			
			switch (msg.what) {
			case 0:
				transitionTo(mNullState);
				break;
			 case 4:
				transitionTo(mRegisteredState);
				break;
			case 6:
				transitionTo(mDeregisteredState);
				break;
			default:
				ret = false;
				break;
			}
			
			Logger.debug(THIS_FILE, "RegisterAuthentionState->processMessage(),exit");
			return ret;
		}
	}
	
	/**
	 * Confirms an accept with a register complete message, then keeps the registration alive
	 * through the heartbeat timer.
	 */
	class RegisteredState extends State {
		@Override
		public void enter() {
			Logger.debug(THIS_FILE, "RegisteredState->enter(),enter");
			super.enter();
			
			// Unlike the other states, a missing manager or message here asks for MS_NULL. This
			// state handles message 0, so the machine falls back to idle.
			if (manager == null || manager.currentMessage == null)
			{
				Logger.e(THIS_FILE, "RegisteredState->enter(), manager or message is null return");
				PnasRegStateMachine.this.changeState(RegistrationStates.MS_NULL);
				return;		
			}
			
			try{
				// The timers started on every path that can lead here are stopped first, so none
				// of them can fire after an accept.
				timerUtil.cancelTimer(1);
				timerUtil.cancelTimer(4);
				timerUtil.cancelTimer(2);
			   
				PnasRegManager regManager = manager;
				// currentMessage must be a RegisterAccept. Any other type throws
				// ClassCastException, which the catch below only logs, so the machine stays here
				// with these timers stopped.
				RegisterAccept accept = (RegisterAccept)manager.currentMessage;
				Logger.debug("PnasRegManagerImpl", "begin to start up register complete request!");
				int ret;
				// The manager must report 4 for the accept's transaction before a complete message
				// is sent.
				if (regManager.getCurrentState(accept.getTransactionID()) != 4) {
					Logger.e("PnasRegManagerImpl", "no net work or can not register complete at now");
					ret = 1;
				} else {
					TransactionManager regContext = regManager.findRegContext(accept.getTransactionID());
					if (regContext == null) {
						Logger.e("PnasRegManagerImpl",
								"sendRegisterCompleteCommand : can not find reg context by id:" + accept.getTransactionID());
						ret = 1;
					} else {
						regManager.saveServerMessage(accept);
						Logger.debug("PnasRegManagerImpl", "generate register complete request object");
						PNAS_TRUNKING_REGISTER_COMPLETE complete = new PNAS_TRUNKING_REGISTER_COMPLETE();
						complete.header.setTransactionID(accept.getTransactionID());
						// The complete message is encoded into a 10-byte buffer, and encode
						// returning 1 means success.
						byte[] buffer = new byte[10];
						int sendRet;
						if (complete.encode(buffer, 0) == 1) {
							Logger.debug("PnasRegManagerImpl", "encode register request success!");
							if (TransportInstance.getInstance().send(buffer)) {
								sendRet = 0;
							} else {
								Logger.e("PnasRegManagerImpl", "setAccountRegisterCompleted sendMsgToServer failed!");
								sendRet = 1;
							}
						} else {
							Logger.e("PnasRegManagerImpl", "encode register request failed!");
							sendRet = 1;
						}
						// Only a successful send marks the session registered (registerState 1)
						// and drops its stored payload.
						if (sendRet == 0) {
							((RegistrationSession) regContext).registerState = 1;
							((RegistrationSession) regContext).lastEntry.payload = null;
							regContext.setTransactionId(accept.getTransactionID());
							ret = 0;
						} else {
							Logger.e("PnasRegManagerImpl", "setAccountRegisterCompleted failed");
							ret = 1;
						}
					}
				}
				// On success the main side is told it is registered. Timer 3 starts for 300000 ms
				// and the heartbeat alarm 17 for 90000 ms, and receiveHeartBeatMsg keeps pushing
				// timer 17 back.
				if (ret == 0){
					TrunkingProfileState state = new TrunkingProfileState(0, 1);
					manager.synchronizedStateToMain(1, state);
					timerUtil.startTimer(3, 300000);
					timerUtil.startAlarmTimer(17, 90000);
				}
				else
				{
					Logger.e(THIS_FILE, "RegisteredState sendRegisterCompleteCommand failed");
					// Failure posts MS_NULL, which this state handles as message 0.
					PnasRegStateMachine.this.changeState(RegistrationStates.MS_NULL);
				}
			}catch(Exception e){
				Logger.e(THIS_FILE, "catch error:" + e.toString());
			}
			
			Logger.debug(THIS_FILE, "RegisteredState->enter(),exit");
		}

		@Override
		public void exit() {
			Logger.debug(THIS_FILE, "RegisteredState->exit()");
			super.exit();
		}

		@Override
		public boolean processMessage(Message msg) {
			boolean ret = true;
			
			Logger.debug(THIS_FILE, "RegisteredState->processMessage(),enter, msg:" + msg.what);
			
			// From registered, only 0 (drop) and 5 (start deregistering) are handled.
			switch (msg.what) {
			case 0:
				transitionTo(mNullState);
				break;
			 case 5:
				transitionTo(mDeInitState);
				break;
			default:
				ret = false;
				break;
			}
			
			Logger.debug(THIS_FILE, "RegisteredState->processMessage(),exit");
			return ret;
		}
	}
	
	/**
	 * Starts a deregistration and waits for the server to confirm it or challenge it.
	 */
	class DeregisteredInitState extends State {
		@Override
		public void enter() {
			Logger.debug(THIS_FILE, "DeregisteredInitState->enter(),enter");
			super.enter();
			
			if (manager == null || manager.currentMessage == null)
			{
				Logger.e(THIS_FILE, "RegisterNullState->enter(), first enter return");
				return;		
			}
			
			try{
				// The heartbeat watch ends and registerState is cleared at once, before the server
				// has confirmed anything.
				timerUtil.cancelTimer(17);
				if (manager != null && manager.regContext != null){
					manager.regContext.registerState  = 0;
				}
				
				// T_8003
				timerUtil.startTimer(2, 3000);
			}catch(Exception e){
				Logger.e(THIS_FILE, "catch error:" + e.toString());
			}
			
			Logger.debug(THIS_FILE, "DeregisteredInitState->enter(),exit");
		}

		@Override
		public void exit() {
			Logger.debug(THIS_FILE, "DeregisteredInitState->exit()");
			super.exit();
		}

		@Override
		public boolean processMessage(Message msg) {
			boolean ret = true;
			
			Logger.debug(THIS_FILE, "DeregisteredInitState->processMessage(),enter, msg:" + msg.what);
			
			// Message 2 sends a challenge to the deregister request through
			// RegisterAuthenticatingState, whose deregister branch rebuilds the request.
			switch (msg.what) {
			case 0:
				transitionTo(mNullState);
				break;
			 case 2:
				transitionTo(mAuthenticatingState);
				break;
			case 6:
				transitionTo(mDeregisteredState);
				break;
			default:
				ret = false;
				break;
			}
			
			Logger.debug(THIS_FILE, "DeregisteredInitState->processMessage(),exit");
			return ret;
		}
	}

	/**
	 * Final deregistered state. It reports cause 25 and can start a new registration with message
	 * 1.
	 */
	class DeregisteredState extends State {
		@Override
		public void enter() {
			Logger.debug(THIS_FILE, "DeregisteredState->enter(),enter");
			super.enter();
			
			// The listener is removed before the null check, so every entry detaches this machine
			// from TimerManager. Later timeouts reach onTimeout only after addTimer is called
			// again.
			removeTimer();
			if (manager == null || manager.currentMessage == null)
			{
				Logger.e(THIS_FILE, "RegisterNullState->enter(), first enter return");
				return;		
			}
			
			try{
				// Pending timers are cancelled, and the main side gets an unregistered state with
				// cause 25.
				timerUtil.cancelTimer(2);
				timerUtil.cancelTimer(4);
				timerUtil.cancelTimer(17);
				
				TrunkingProfileState state = new TrunkingProfileState(0, 0);
				state.setUnregCause(25);
				manager.synchronizedStateToMain(0, state);
			}catch(Exception e){
				Logger.e(THIS_FILE, "catch error:" + e.toString());
			}
			
			Logger.debug(THIS_FILE, "DeregisteredState->enter(),exit");
		}

		@Override
		public void exit() {
			Logger.debug(THIS_FILE, "DeregisteredState->exit()");
			super.exit();
		}

		@Override
		public boolean processMessage(Message msg) {
			boolean ret = true;
			
			Logger.debug(THIS_FILE, "DeregisteredState->processMessage(),enter, msg:" + msg.what);
			
			switch (msg.what) {
			case 0:
				transitionTo(mNullState);
				break;
			 // Message 1 starts a new registration directly from here, without passing through the
			 // idle state.
			 case 1:
				transitionTo(mInitState);
				break;
			default:
				ret = false;
				break;
			}
			
			Logger.debug(THIS_FILE, "DeregisteredState->processMessage(),exit");
			return ret;
		}
	}
	
	@Override
	protected void onHalting() {
		super.onHalting();

		// Wakes every thread waiting on this machine's monitor once the machine halts.
		synchronized (this) {
			notifyAll();
		}
		Logger.debug(THIS_FILE, "onHalting");
	}

	/**
	 * Handles the T_8001, T_8003, T_8113 and heart beat timeouts.
	 *
	 * @param label	The label.
	 */
	@Override
	public void onTimeout(int label) {
		Logger.debug(THIS_FILE, "onTimeout enter, label:" + label);
		// Without a manager there is nothing to reset, so the machine is only sent to MS_NULL.
		if (manager == null) {
	        Logger.e(THIS_FILE, "onTimeout:but reg manager is null!");
	        changeState(RegistrationStates.MS_NULL);
	        return;
	    }

		switch (label) {
		// No receiveHeartBeatMsg arrived within 90000 ms. The machine goes idle, the main side is
		// told, and PnasService.autoLogin is asked to register again.
		case 17:
			Logger.debug(THIS_FILE, "onTimeout,TIMER_HEART_BEAT time out!");
		    changeState(RegistrationStates.MS_NULL);
		    if (manager != null){
		    	if (manager.regContext != null){
		    		manager.regContext.registerState  = 0;
		        }
				
		    	TrunkingProfileState state = new TrunkingProfileState(0, 0);
					manager.synchronizedStateToMain(0, state);
				PnasService.getInstance().autoLogin();
			}
			break;

		// Init wait expired. The attempt is dropped and registerState cleared, and no state report
		// is sent from here.
		case 1:
			Logger.debug(THIS_FILE, "onTimeout, T_8001 time out!");
			changeState(RegistrationStates.MS_NULL);
			if (manager != null && manager.regContext != null){
				manager.regContext.registerState  = 0;
			}
			
			break;

		// Deregister wait expired, so the machine is treated as deregistered even without a server
		// answer.
		case 2:
			Logger.debug(THIS_FILE, "onTimeout, T_8003 time out!");
			changeState(RegistrationStates.MS_DEREGISTERED);
			
			if (manager != null && manager.regContext != null){
				manager.regContext.registerState  = 0;
			}
			
			break;
		// Auth answer wait expired. Unlike label 1, this case also reports unregistration, with
		// cause 8192.
		case 4:
			Logger.debug(THIS_FILE, "onTimeout,T_8113 time out!");
			changeState(RegistrationStates.MS_NULL);
			if (manager != null){
				if (manager.regContext != null){
					manager.regContext.registerState  = 0;
				}

				TrunkingProfileState state = new TrunkingProfileState(0, 0);
				state.setUnregCause(8192);
				manager.synchronizedStateToMain(0, state);
			}
			
			break;

		}

		Logger.debug(THIS_FILE, "onTimeout exit, label:" + label);
	}
	
	/**
	 * timer remove
	 */
	public void removeTimer() {
		// Detaches this machine from TimerManager without cancelling any timer. It is called on
		// every entry to DeregisteredState.
		if (timerUtil != null) {
			Logger.e(THIS_FILE, "app quit or switch account we should remove timer");
			timerUtil.removeListener(this);
	    	}
	}
	
	/**
	 * heart beat
	 */
	public void receiveHeartBeatMsg() {
		// Restarting rather than only starting timer 17 means the alarm fires only after a full
		// 90000 ms with no heartbeat.
		timerUtil.cancelTimer(17);
		timerUtil.startAlarmTimer(17, 90000);
	}
}
